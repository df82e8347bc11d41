// Replacement for the ypyproductions utility library's fragment constants, which no registry serves; the app uses none.
package com.ypyproductions.abtractclass.fragment;

public interface IDBFragmentConstants {
}
