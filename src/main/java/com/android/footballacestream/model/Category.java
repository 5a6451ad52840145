/*
 * Plain data holder for one channel category: a string id, a display description and an int icon,
 * each with a getter and setter that store or return the field unchanged.
 */
package com.android.footballacestream.model;

/**
 * Categoría de canales. El id es también el nombre de su icono.
 */
public class Category {

    String id;
    String description;
    int icon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

}
