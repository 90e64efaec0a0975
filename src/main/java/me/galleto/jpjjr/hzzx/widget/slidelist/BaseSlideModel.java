/*
 * Serializable base model whose only member is a public SlideView field, shared by subclasses.
 */
package me.galleto.jpjjr.hzzx.widget.slidelist;

import java.io.Serializable;

public class BaseSlideModel implements Serializable {
    
    public SlideView slideView;
    
}
