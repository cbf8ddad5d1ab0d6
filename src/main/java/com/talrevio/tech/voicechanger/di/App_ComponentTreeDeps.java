/*
 * Empty final class with no members, fields or behavior.
 */
package com.talrevio.tech.voicechanger.di;

public final class App_ComponentTreeDeps {
}
