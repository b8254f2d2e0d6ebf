package com.bradelin.d5meta.bean;

/**
 * One reward option of the reward dialog: type 1 is points, 2 is money; num is the amount.
 */
public class DialogRewardModel {
    private int configId;
    private String name;
    private int type;
    private double num;

    public DialogRewardModel(int configId, String name, int type, double num) {
        this.configId = configId;
        this.name = name;
        this.type = type;
        this.num = num;
    }

    public int getConfigId() {
        return configId;
    }

    public String getName() {
        return name;
    }

    public double getNum() {
        return num;
    }
}
