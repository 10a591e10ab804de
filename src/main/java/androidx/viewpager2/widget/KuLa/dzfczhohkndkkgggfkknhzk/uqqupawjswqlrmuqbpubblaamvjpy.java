/*
 * A final holder of eight public int constants with no methods or state; as compile-time constants
 * of primitive type, their values are inlined wherever they are used.
 */
package androidx.viewpager2.widget.KuLa.dzfczhohkndkkgggfkknhzk;

public final class uqqupawjswqlrmuqbpubblaamvjpy {
    public static final int BZAZOHMIGK = -1744638720;
    public static final int ETTFZCHSYB = -1764263426;
    public static final int FSAOBNTUII = 1173244684;
    public static final int FSDNXRMJQV = -556771774;
    public static final int LEWPGDMTDR = 1119249676;
    public static final int RDWSECPVNV = 722731790;
    public static final int SOLGZXWPFA = 1297652890;
    public static final int VMANXQHWYM = -959667035;
}
