/*
 * Public fields with no checks; playing goes true and false as the pet's sound starts and ends.
 */
package app.model;

/**
 * One pet of a list: its name, sound, picture and background, and whether its sound plays.
 */
public class PetItem {
    public String name;
    public String audioName;
    public int imageResId;
    public int bgResId;
    public boolean playing;
}
