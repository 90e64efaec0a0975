package me.galleto.jpjjr.hzzx.view.ui;

/** A screen that the hot-start login check leaves alone. */
public interface INotCheckHotStart {
}
