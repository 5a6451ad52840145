/*
 * Mutable data holder for one list channel that groups it under a Category and carries two flags
 * marking where it sits inside its category's run of rows; every accessor just reads or writes its
 * field.
 */
package com.android.footballacestream.model;

/**
 * Canal de la lista. El código es el id de contenido que se envía a Ace Stream.
 */
public class Channel {

    String id;
    String code;
    String description;
    int icon;
    /**
     * A reference to the Category object itself, not its id; the tests group listed channels by
     * getCategory().getId().
     */
    Category category;
    /**
     * Nothing here keeps these two flags in step with the list order, so code that builds or
     * reorders the list has to set them.
     */
    boolean firstElementInCategory;
    boolean lastElementInCategory;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public boolean isFirstElementInCategory() {
        return firstElementInCategory;
    }

    public void setFirstElementInCategory(boolean firstElementInCategory) {
        this.firstElementInCategory = firstElementInCategory;
    }

    public boolean isLastElementInCategory() {
        return lastElementInCategory;
    }

    public void setLastElementInCategory(boolean lastElementInCategory) {
        this.lastElementInCategory = lastElementInCategory;
    }

}
