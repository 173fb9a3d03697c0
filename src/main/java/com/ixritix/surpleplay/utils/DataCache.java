package com.ixritix.surpleplay.utils;

import com.ixritix.surpleplay.dtos.BankAddressDTO;
import com.ixritix.surpleplay.dtos.BankDTO;
import com.ixritix.surpleplay.dtos.PanDTO;
import com.ixritix.surpleplay.dtos.QuizDTO;
import com.ixritix.surpleplay.dtos.VideoDTO;

/**
 * In-memory values handed between screens. Nothing here is persisted.
 */
public class DataCache {

    public static int currentStation;

    /**
     * Split marker position on the stage map; -1 means not placed yet.
     */
    public static int markerSplitHeight;
    public static int markerLeft = -1;

    /**
     * True while the guide messages are being written to the database.
     */
    public static boolean creatingDb;

    public static VideoDTO videoDTO;
    public static QuizDTO quizDTO;
    public static BankDTO bankDTO;
    public static PanDTO panDTO;
    public static BankAddressDTO bankAddressDTO;
}
