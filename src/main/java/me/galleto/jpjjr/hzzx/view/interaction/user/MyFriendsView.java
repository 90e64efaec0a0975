/*
 * Declares no methods; implementing it adds no obligations.
 */
package me.galleto.jpjjr.hzzx.view.interaction.user;

public interface MyFriendsView {
}
