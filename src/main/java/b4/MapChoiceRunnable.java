package b4;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class MapChoiceRunnable implements java.lang.Runnable {
    private final int index;
    private final Object owner;

    public MapChoiceRunnable(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (index) {
            case 0: {
                com.caltevan.client.car.charter.widget.CharterMapChoice o = (com.caltevan.client.car.charter.widget.CharterMapChoice) owner;
                o.hideCityChoice();
                break;
            }
            default:
                break;
        }
    }
}
