// Stand-in for RocooFix's Hack: an empty marker class the app names only to keep classes from being pre-verified.
package com.dodola.rocoo;

public class Hack {
}
