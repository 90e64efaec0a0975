/*
 * Abstract Serializable base that also inherits the _ID and _COUNT column-name constants from
 * BaseColumns.
 */
package me.galleto.jpjjr.hzzx.bean;

import android.provider.BaseColumns;

import java.io.Serializable;

public abstract class BaseBean implements BaseColumns, Serializable {
	private static final long serialVersionUID = 1L;

}
