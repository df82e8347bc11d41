// Replacement for the ypyproductions utility library's dialog listener, which no registry serves.
package com.ypyproductions.dialog.utils;

public interface IDialogFragmentListener {
	void doPositiveClick(int idDialog);

	void doNegativeClick(int idDialog);
}
