package model;

/**
 * One row of the multi-ticket refund list (RefundMultiAdapter): the departure time shown, how many
 * tickets of that time can be refunded, and how many are chosen.
 */
public class OnlinePriceModel {

    private String timeText;
    private int stepCount;
    private int currentStep;

    public OnlinePriceModel() {
    }

    public OnlinePriceModel(String timeText, int stepCount, int currentStep) {
        this.timeText = timeText;
        this.stepCount = stepCount;
        this.currentStep = currentStep;
    }

    public String getTimeText() {
        return timeText;
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }

    public int getStepCount() {
        return stepCount;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }

    public int getCurrentStep() {
        return currentStep;
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
    }
}
