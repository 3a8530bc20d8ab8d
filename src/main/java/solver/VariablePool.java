package solver;

/**
 * The solver's variables, indexed by their id.
 */
public class VariablePool {
    public Variable[] variablesById = new Variable[32];
}
