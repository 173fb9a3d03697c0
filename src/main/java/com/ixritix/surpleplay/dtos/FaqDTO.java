/*
 * A read-only holder that Gson fills from the "question" and "answers" keys.
 */
package com.ixritix.surpleplay.dtos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One question of help/GetReferralFAQ with its answer lines.
 */
public class FaqDTO implements Serializable {

    @SerializedName("question")
    private String question;
    /**
     * This is null, not an empty list, when the "answers" key is absent.
     */
    @SerializedName("answers")
    private List<String> answers;

    public String getQuestion() {
        return question;
    }

    public List<String> getAnswers() {
        return answers;
    }
}
