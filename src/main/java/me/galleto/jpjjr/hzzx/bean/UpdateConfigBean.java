package me.galleto.jpjjr.hzzx.bean;

/**
 * The app-update settings from the remote configuration, handed on to the update check.
 */
public class UpdateConfigBean {
}
