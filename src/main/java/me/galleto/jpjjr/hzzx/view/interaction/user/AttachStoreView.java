/*
 * Single callback that goes back with the chosen store name.
 */
package me.galleto.jpjjr.hzzx.view.interaction.user;

public interface AttachStoreView {
    public void back(String storeName);
}
