/*
 * Empty abstract base type; a subclass inherits nothing from it beyond Object.
 */
package com.application.pokecardex.dagger;

public abstract class BaseDaggerModule {
}
