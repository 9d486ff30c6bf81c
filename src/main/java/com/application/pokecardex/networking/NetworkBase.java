/*
 * Empty abstract base type for networking classes; it declares no members or behavior.
 */
package com.application.pokecardex.networking;

public abstract class NetworkBase {
}
