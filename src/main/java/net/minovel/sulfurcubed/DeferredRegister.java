/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package net.minovel.sulfurcubed;

public class DeferredRegister {

}
