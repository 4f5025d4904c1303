/*
 * Holds one image id, set when the object is built.
 */
package quamelio.bengalitext.bengalionphoto;

public class Data {
    public int imageId;
    Data(int imageId)
    {
        this.imageId=imageId;
    }
}
