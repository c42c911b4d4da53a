package talbevan.com.Object;

/**
 * A camera maker, as the app's build and each camera name it.
 */
public class Brand {
    public int id = 0;
    public String name = "";

    public Brand(int p_id, String p_name) {
        this.id = p_id;
        this.name = p_name;
    }
}
