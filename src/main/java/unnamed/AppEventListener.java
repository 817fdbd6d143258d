package unnamed;

public class AppEventListener {
    public Object host;
}
