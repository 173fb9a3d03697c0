/*
 * Gson fills this question from JSON, and afterwards only powerUps and goldBoost can change, so
 * game code records boosters on the same object it got from parsing.
 */
package com.ixritix.surpleplay.dtos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One quiz question. DifficultyLevel is the text "1", "2" or "3" and picks the question's place in
 * the game. powerUps and goldBoost collect the boosters the player applies, comma separated.
 */
public class QuestionDTO implements Serializable {

    @SerializedName("QuestionId")
    private String questionId;
    @SerializedName("Text")
    private String text;
    /**
     * Stored as text, so compare it with equals: the string "1" and the number 1 are different.
     */
    @SerializedName("DifficultyLevel")
    private String difficultyLevel;
    /**
     * This is 0 when the "Points" key is absent.
     */
    @SerializedName("Points")
    private int points;
    @SerializedName("Answers")
    private ArrayList<AnswerDTO> answerList;
    @SerializedName("PowerUps")
    private String powerUps;
    @SerializedName("GoldBoost")
    private String goldBoost;

    public String getQuestionId() {
        return questionId;
    }

    public String getText() {
        return text;
    }

    public String getDifficultyLevel() {
        return difficultyLevel;
    }

    public int getPoints() {
        return points;
    }

    /**
     * Returns the list itself, not a copy, so changes by the caller appear in this DTO. It is null
     * if "Answers" was absent.
     */
    public ArrayList<AnswerDTO> getAnswerList() {
        return answerList;
    }

    public String getPowerUps() {
        return powerUps;
    }

    /**
     * Replaces the whole text, so adding a booster means building the new comma-separated string
     * first, for example "x" becomes "x,y".
     */
    public void setPowerUps(String powerUps) {
        this.powerUps = powerUps;
    }

    public String getGoldBoost() {
        return goldBoost;
    }

    public void setGoldBoost(String goldBoost) {
        this.goldBoost = goldBoost;
    }
}
