/*
 * Pairs a picture URL with a boxed Boolean comment flag. Both package-private fields start as null
 * until their setters run, so getComment can return null.
 */
package me.galleto.jpjjr.hzzx.view.activity.secondhouse;

public class PictureAndComment {

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Boolean getComment() {
        return comment;
    }

    public void setComment(Boolean comment) {
        this.comment = comment;
    }

    String url;

    Boolean comment;

    @Override
    public String toString() {
        return "PictureAndComment{"
            + "url='"
            + url
            + '\''
            + ", comment="
            + comment
            + '}';
    }
}
