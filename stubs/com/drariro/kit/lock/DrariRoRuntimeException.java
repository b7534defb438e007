/*
 * Stand-in for DrariRoRuntimeException of the lock kit (com.drariro.kit.lock), which the tree
 * lacks: thrown when the lock service cannot be reached.
 */
package com.drariro.kit.lock;

public class DrariRoRuntimeException extends RuntimeException {
    public DrariRoRuntimeException(String message) {
        super(message);
    }
}
