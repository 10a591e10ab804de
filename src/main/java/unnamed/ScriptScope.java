/*
 * Lets a script read a variable by name and assign it a new value.
 */
package unnamed;

/** The variables a script runs with, as its runtime hands them in. */
public interface ScriptScope {
    ScriptValue lookup(String name);

    void assign(String name, ScriptValue value);
}
