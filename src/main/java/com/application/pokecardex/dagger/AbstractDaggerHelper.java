/*
 * Empty abstract base type with no fields, methods or constructor of its own.
 */
package com.application.pokecardex.dagger;

public abstract class AbstractDaggerHelper {
}
