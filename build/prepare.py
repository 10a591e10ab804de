#!/usr/bin/env python3
"""Build steps Maven has no plugin for: called by pom.xml in generate-sources.

1. Takes each AAR's classes.jar (and libs/*.jar) into target/classes.
2. Compiles src/main/res with the libraries' resources through Debian's aapt, writes the
   resource apk, com.vprivnet.qp.R and one R per library package, and compiles them.
3. Builds the native stand-ins in stubs/native with gcc into target/native.
4. Writes Robolectric's test_config.properties.
"""
import glob, hashlib, io, os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1])
target = os.path.join(base, "target")
APP = "com.vprivnet.qp"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
    text = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    return text


def copy_res(src, dst, macros):
    for d, _, files in os.walk(src):
        folder = os.path.basename(d)
        m = re.search(r"-v(\d+)$", folder)
        if m and int(m.group(1)) >= 30:
            continue
        for f in files:
            path = os.path.join(d, f)
            out = os.path.join(dst, os.path.relpath(path, src))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if not f.endswith(".xml"):
                shutil.copyfile(path, out)
                continue
            text = open(path, encoding="utf-8").read()
            for name, value in macros.items():
                text = text.replace("@macro/" + name + "<", value + "<").replace('"@macro/' + name + '"', '"' + value + '"')
            text = re.sub(r"\s*<macro name=[^>]*>.*?</macro>", "", text, flags=re.S)
            if folder.startswith("values"):
                text = fix_values(text)
            else:
                text = text.replace('"@id/', '"@+id/')
            open(out, "w", encoding="utf-8").write(text)


def take_aars():
    aars = sorted(glob.glob(os.path.join(target, "aars", "*.aar")))
    classes = os.path.join(target, "classes")
    libres = os.path.join(target, "libres")
    stamp = os.path.join(target, "aars.stamp")
    key = hashlib.sha1("\n".join(aars).encode()).hexdigest()
    packages = []
    fresh = os.path.exists(stamp) and open(stamp).read().split("\n")[0] == key
    if fresh:
        return open(stamp).read().split("\n")[1].split(","), sorted(glob.glob(os.path.join(libres, "*")))
    shutil.rmtree(libres, ignore_errors=True)
    macros = {}
    for aar in aars:
        with zipfile.ZipFile(aar) as z:
            for name in z.namelist():
                if name.startswith("res/values") and name.endswith(".xml"):
                    for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', z.read(name).decode("utf-8")):
                        macros[m.group(1)] = m.group(2).strip()
    for name, value in list(macros.items()):
        while value.startswith("@macro/"):
            value = macros[value[len("@macro/"):]]
        macros[name] = value
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            for jar in [n for n in names if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]:
                with zipfile.ZipFile(io.BytesIO(z.read(jar))) as cj:
                    for entry in cj.namelist():
                        if entry.endswith(".class") and not entry.startswith("META-INF/"):
                            cj.extract(entry, classes)
            manifest = z.read("AndroidManifest.xml").decode("utf-8")
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            packages.append(package)
            if any(n.startswith("res/") and not n.endswith("/") for n in names):
                tmp = os.path.join(target, "tmpres", name)
                shutil.rmtree(tmp, ignore_errors=True)
                z.extractall(tmp, [n for n in names if n.startswith("res/")])
                copy_res(os.path.join(tmp, "res"), os.path.join(libres, name), macros)
    shutil.rmtree(os.path.join(target, "tmpres"), ignore_errors=True)
    open(stamp, "w").write(key + "\n" + ",".join(sorted(set(packages))))
    return sorted(set(packages)), sorted(glob.glob(os.path.join(libres, "*")))


def resources(packages, libres):
    gen = os.path.join(target, "gen")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", os.path.join(base, "src/main/AndroidManifest.xml"),
           "-S", os.path.join(base, "src/main/res")]
    for r in libres:
        cmd += ["-S", r]
    cmd += ["-I", FRAMEWORK, "-J", gen, "-F", os.path.join(target, "resources.ap_")]
    if os.path.isdir(os.path.join(base, "src/main/assets")):
        cmd += ["-A", os.path.join(base, "src/main/assets")]
    subprocess.run(cmd, check=True)
    rjava = os.path.join(gen, *APP.split("."), "R.java")
    text = open(rjava, encoding="utf-8").read()
    lstar = re.search(r"public static final int ColorStateListItem_lStar\s*=\s*(\d+);", text)
    if lstar:
        text = text.replace(lstar.group(0), lstar.group(0) + "\n        public static final int ColorStateListItem_android_lStar=%s;" % lstar.group(1), 1)
    text = re.sub(r"public static final class (\w+) \{", r"public static class \1 {", text)
    open(rjava, "w", encoding="utf-8").write(text)
    inner = re.findall(r"public static class (\w+) \{", text)
    for package in packages:
        if package == APP:
            continue
        path = os.path.join(gen, *package.split("."), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        body = "".join("    public static final class %s extends %s.R.%s {}\n" % (c, APP, c) for c in inner)
        open(path, "w").write("package %s;\n\npublic final class R {\n%s}\n" % (package, body))
    digest = hashlib.sha1(open(rjava, "rb").read() + ",".join(packages).encode()).hexdigest()
    stamp = os.path.join(target, "r.stamp")
    rclasses = os.path.join(target, "r-classes")
    if not (os.path.exists(stamp) and open(stamp).read() == digest):
        shutil.rmtree(rclasses, ignore_errors=True)
        sources = glob.glob(os.path.join(gen, "**", "R.java"), recursive=True)
        subprocess.run(["javac", "-nowarn", "-encoding", "UTF-8", "-d", rclasses] + sources, check=True)
        open(stamp, "w").write(digest)
    shutil.copytree(rclasses, os.path.join(target, "classes"), dirs_exist_ok=True)


def natives():
    out = os.path.join(target, "native")
    os.makedirs(out, exist_ok=True)
    for c in glob.glob(os.path.join(base, "stubs", "native", "*.c")):
        lib = os.path.join(out, "lib" + os.path.basename(c)[:-2] + ".so")
        subprocess.run(["gcc", "-shared", "-fPIC", "-o", lib, c], check=True)


def test_config():
    out = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(out, exist_ok=True)
    open(os.path.join(out, "test_config.properties"), "w").write(
        "android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\nandroid_custom_package=%s\n" % (
            os.path.join(base, "src/main/AndroidManifest.xml"), os.path.join(target, "resources.ap_"),
            os.path.join(base, "src/main/assets"), APP))


os.makedirs(os.path.join(target, "classes"), exist_ok=True)
pkgs, res = take_aars()
resources(pkgs, res)
natives()
test_config()
