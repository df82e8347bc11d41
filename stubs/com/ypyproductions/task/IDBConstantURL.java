// Replacement for the ypyproductions utility library's URL constants, which no registry serves; the app uses none.
package com.ypyproductions.task;

public interface IDBConstantURL {
}
