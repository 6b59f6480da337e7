/*
 * Empty base type that makes its subclasses Serializable.
 */
package com.ixmebex.commonlib.model;

import java.io.Serializable;

public class Model implements Serializable {
}
