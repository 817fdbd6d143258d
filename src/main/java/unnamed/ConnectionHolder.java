package unnamed;

public class ConnectionHolder {
    public Object scope;
}
