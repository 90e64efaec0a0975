/*
 * Empty Serializable base class with no fields or behaviour.
 */
package me.galleto.jpjjr.hzzx.bean;

import java.io.Serializable;

public class BaseModel implements Serializable {
}
