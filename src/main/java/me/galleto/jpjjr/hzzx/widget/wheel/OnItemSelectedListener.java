/*
 * Callback that receives the index of the item that was selected.
 */
package me.galleto.jpjjr.hzzx.widget.wheel;

public interface OnItemSelectedListener {
	void onItemSelected(int index);
}
