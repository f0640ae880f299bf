/*
 * Declares a final class with no fields, methods or constructors.
 */
package com.evriza.compat;

public final class EmptyHolder {

}
