/*
 * Script operations, plus a lookup from numeric id to constant that is built once when the class
 * loads. Each id is the constant's ordinal, so the ids depend on the declaration order.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The script language's operations, each under the id a compiled script names it by. */
public enum CommandType {
    /**
     * The order is the id scheme: ADD is 0, AND is 1 and WHILE is 65. Inserting or moving a
     * constant shifts every later id, so scripts compiled against the old numbering would then
     * name the wrong operation.
     */
    ADD, AND, APPLY, ASSIGN, BITWISE_AND, BITWISE_LEFT_SHIFT, BITWISE_NOT, BITWISE_OR, BITWISE_RIGHT_SHIFT,
    BITWISE_UNSIGNED_RIGHT_SHIFT, BITWISE_XOR, BLOCK, BREAK, CASE, CONST, CONTINUE, CONTROL, CREATE_ARRAY,
    CREATE_OBJECT, DEFAULT, DEFINE_FUNCTION, DIVIDE, DO, EQUALS, EXPRESSION_LIST, FN, FOR_IN, FOR_IN_CONST,
    FOR_IN_LET, FOR_LET, FOR_OF, FOR_OF_CONST, FOR_OF_LET, GET, GET_CONTAINER_VARIABLE, GET_INDEX, GET_PROPERTY,
    GREATER_THAN, GREATER_THAN_EQUALS, IDENTITY_EQUALS, IDENTITY_NOT_EQUALS, IF, LESS_THAN, LESS_THAN_EQUALS,
    MODULUS, MULTIPLY, NEGATE, NOT, NOT_EQUALS, NULL, OR, PLUS_EQUALS, POST_DECREMENT, POST_INCREMENT, QUOTE,
    PRE_DECREMENT, PRE_INCREMENT, RETURN, SET_PROPERTY, SUBTRACT, SWITCH, TERNARY, TYPEOF, UNDEFINED, VAR, WHILE;

    /** Each operation under its id (its position above). */
    public static final Map<Integer, CommandType> BY_ID = new HashMap<>();

    static {
        // The static block runs after all constants exist, so values() is complete here. An id
        // outside 0 to 65 gives null from BY_ID.get.
        for (CommandType type : values()) BY_ID.put(type.ordinal(), type);
    }
}
