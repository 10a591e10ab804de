package unnamed;

/**
 * A card message: c title, d body, e background colour, f and g the primary and secondary
 * actions, h and i the portrait and landscape images.
 */
public class xq extends u91 {
    public CardText c;
    public CardText d;
    public String e;
    public ButtonAction f;
    public ButtonAction g;
    public Object h;
    public Object i;
}
