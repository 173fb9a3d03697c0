package com.ixritix.surpleplay.dtos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The "quizStart" object: the game id and its questions. The total time and the boosters come
 * from the top level of the answer and are set by the caller; mindEnhancers and timeBenders
 * collect what the player applies during the game.
 */
public class QuizDTO implements Serializable {

    @SerializedName("GameId")
    private String gameId;
    @SerializedName("Questions")
    private ArrayList<QuestionDTO> questionList;
    @SerializedName("TotalTime")
    private int totalTime;
    @SerializedName("boosters")
    private ArrayList<GameBoosterDTO> boosters;
    @SerializedName("MindEnhancers")
    private String mindEnhancers;
    @SerializedName("TimeBenders")
    private String timeBenders;

    public String getGameId() {
        return gameId;
    }

    public ArrayList<QuestionDTO> getQuestionList() {
        return questionList;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public ArrayList<GameBoosterDTO> getBoosters() {
        return boosters;
    }

    public void setBoosters(ArrayList<GameBoosterDTO> boosters) {
        this.boosters = boosters;
    }

    public String getMindEnhancers() {
        return mindEnhancers;
    }

    public void setMindEnhancers(String mindEnhancers) {
        this.mindEnhancers = mindEnhancers;
    }

    public String getTimeBenders() {
        return timeBenders;
    }

    public void setTimeBenders(String timeBenders) {
        this.timeBenders = timeBenders;
    }
}
