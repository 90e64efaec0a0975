package me.galleto.jpjjr.hzzx.view.ui;

/** A screen that opens without a login. */
public interface INotCheckLogin {
}
