/*
 * Plain holder pairing a drawable resource id with a label string for one drawer row.
 */
package renlaren.hadiskasa.utils;

public class ObjectItem
{
    public int image;
    public String itemName;


    public ObjectItem(int image, String itemName)
    {
        super();
        this.image = image;
        this.itemName = itemName;

    }
}
