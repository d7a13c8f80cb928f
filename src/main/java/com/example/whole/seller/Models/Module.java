/*
 * Pairs a grid cell's label with its drawable resource id, both fixed once built; MainMenuActivity
 * makes one per cell.
 */
package com.example.whole.seller.Models;

public class Module {

    private final String name;
    private final int image;

    public Module(String name, int image) {
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }
}
