// Stand-in for the billing library's constructor marker (a plain tag type).
package com.internal.marker;

public final class BuilderConstructorTag {
}
