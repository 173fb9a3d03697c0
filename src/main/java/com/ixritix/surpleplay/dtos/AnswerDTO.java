/*
 * Holds one answer option of a question as Gson reads it from JSON, plus a client-side flag
 * marking the option the user picked. Several JSON keys map to fields with different names, and
 * the object can be passed on through Java serialization.
 */
package com.ixritix.surpleplay.dtos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AnswerDTO implements Serializable {

    @SerializedName("AnswerId")
    private String answerId;

    @SerializedName("Text")
    private String text;

    @SerializedName("IsCorrect")
    private boolean isCorrect;

    /**
     * The JSON key Multiplier is stored in goldBoost, kept as text rather than as a number.
     */
    @SerializedName("Multiplier")
    private String goldBoost;

    /**
     * This key is lower camel case, unlike the capitalised keys around it, and Gson matches it
     * exactly as spelled.
     */
    @SerializedName("powerUp")
    private String powerUp;

    /**
     * This identifies the level(difficulty) of answer
     */
    @SerializedName("OrderIndex")
    private String difficultyLevel;

    /**
     * True means it was User's Answer
     */
    private transient boolean userAnswer;


    /**
     * Gson calls this constructor and then sets the fields directly, so any key missing from the
     * JSON leaves its field null, or false for isCorrect.
     */
    public AnswerDTO() {
    }

    /**
     * Leaves text null and userAnswer false. The parameter order differs from the field order:
     * difficultyLevel comes third and goldBoost last.
     */
    public AnswerDTO(String answerId, boolean isCorrect, String difficultyLevel, String powerUp, String goldBoost) {
        this.answerId = answerId;
        this.isCorrect = isCorrect;
        this.goldBoost = goldBoost;
        this.powerUp = powerUp;
        this.difficultyLevel = difficultyLevel;
    }

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isCorrect() {
        return isCorrect;
    }

    public void setCorrect(boolean correct) {
        isCorrect = correct;
    }

    public String getGoldBoost() {
        return goldBoost;
    }

    public void setGoldBoost(String goldBoost) {
        this.goldBoost = goldBoost;
    }

    public String getPowerUp() {
        return powerUp;
    }

    public void setPowerUp(String powerUp) {
        this.powerUp = powerUp;
    }

    public String getDifficultyLevel() {
        return difficultyLevel;
    }

    public void setDifficultyLevel(String difficultyLevel) {
        this.difficultyLevel = difficultyLevel;
    }


    /**
     * userAnswer is transient, so both Java serialization and Gson skip it, and it reads false
     * after either round trip.
     */
    public boolean isUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(boolean userAnswer) {
        this.userAnswer = userAnswer;
    }
}
