/*
 * Converts server responses and JSONObject payloads into the app's DTOs and strings, using one
 * shared Gson instance that init() creates once. Most readers take an already parsed Map and pick
 * one key out of it, or take the whole map. They write that value back to JSON with Gson and read
 * it again as the target DTO or typed ArrayList. Parsing failures are caught inside each method,
 * logged and returned as null or false instead of thrown, so callers must check results. init()
 * must run before any Gson-based reader; until then gson is null and those readers return null.
 */
package com.ixritix.surpleplay.utils;

import com.ixritix.surpleplay.config.Logger;
import com.ixritix.surpleplay.dtos.AppConfigDTO;
import com.ixritix.surpleplay.dtos.BankAddressDTO;
import com.ixritix.surpleplay.dtos.BankDTO;
import com.ixritix.surpleplay.dtos.BoosterDTO;
import com.ixritix.surpleplay.dtos.CoinDTO;
import com.ixritix.surpleplay.dtos.CommentTypeDTO;
import com.ixritix.surpleplay.dtos.EprsMobileResponseDTO;
import com.ixritix.surpleplay.dtos.FaqDTO;
import com.ixritix.surpleplay.dtos.GameBoosterDTO;
import com.ixritix.surpleplay.dtos.GameDTO;
import com.ixritix.surpleplay.dtos.LStagesDTO;
import com.ixritix.surpleplay.dtos.LeaderBoardDTO;
import com.ixritix.surpleplay.dtos.LifeInfoDTO;
import com.ixritix.surpleplay.dtos.PanDTO;
import com.ixritix.surpleplay.dtos.QuestionDTO;
import com.ixritix.surpleplay.dtos.QuizDTO;
import com.ixritix.surpleplay.dtos.ReferralsDTO;
import com.ixritix.surpleplay.dtos.RegisterDTO;
import com.ixritix.surpleplay.dtos.RubyDTO;
import com.ixritix.surpleplay.dtos.ScoreDTO;
import com.ixritix.surpleplay.dtos.SpinDTO;
import com.ixritix.surpleplay.dtos.SpinPack;
import com.ixritix.surpleplay.dtos.StageDTO;
import com.ixritix.surpleplay.dtos.StageInfo;
import com.ixritix.surpleplay.dtos.StatisticsDTO;
import com.ixritix.surpleplay.dtos.TermsOfUseDTO;
import com.ixritix.surpleplay.dtos.UserInfoDTO;
import com.ixritix.surpleplay.dtos.VideoDTO;
import com.ixritix.surpleplay.dtos.WalletHistoryDTO;
import com.ixritix.surpleplay.models.Response;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.ResponseBody;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class holds no instance state: every field and method is static, and the object returned by
 * init() only marks that gson has been built.
 */
public class JsonHelper {
    /**
     * Set once by init() and never cleared, so it doubles as the already-initialised flag.
     */
    private static JsonHelper instance;
    /**
     * Shared by all Gson-based readers; while it is null those readers hit a NullPointerException
     * that their catch blocks turn into a null result.
     */
    private static Gson gson;

    private JsonHelper() {
    }

    /**
     * Synchronized so two threads calling at once cannot each build an instance and a Gson; later
     * calls only return the existing instance.
     */
    public static synchronized JsonHelper init() {
        //Creates a new instance of the class if it is not already created.
        if (instance == null) {
            instance = new JsonHelper();
            // serializeNulls makes toJson write null values explicitly instead of dropping them,
            // which affects the toJson/fromJson round trips below.
            gson = new GsonBuilder().serializeNulls().create();
        }
        //Returns the created/present instance.
        return instance;
    }

    /**
     * Wraps JSONObject.put so any exception from it, including the checked JSONException, is
     * logged instead of thrown and the caller carries on without the entry.
     */
    public static void putData(JSONObject jsonObject, String key, Object value) {
        try {
            jsonObject.put(key, value);
        } catch (Exception e) {
            Logger.error("JSON: " + key + "->" + value + "\n" + e.getMessage());
        }
    }

    /**
     * Returns false when the key is missing, when the object is null, and when the value is not a
     * Boolean. In the last case the cast throws ClassCastException, which is caught like the
     * JSONException, so a string "true" also yields false.
     */
    public static boolean getBoolean(JSONObject jsonObject, String key) {
        boolean value = false;
        try {
            value = (boolean) jsonObject.get(key);
        } catch (Exception e) {
            Logger.error("JSON: " + key + "->" + value + "\n" + e.getMessage());
        }
        return value;
    }

    /**
     * Only JSONException is caught, so a missing key yields null, while a null jsonObject still
     * throws NullPointerException to the caller.
     */
    public static String getString(JSONObject jsonObject, String key) {
        String value = null;
        try {
            value = jsonObject.getString(key);
        } catch (JSONException e) {
            Logger.error("JSON: " + key + "->" + value + "\n" + e.getMessage());
        }
        return value;
    }

    /**
     * errorBody.string() reads the whole body, which an OkHttp ResponseBody allows only once, so
     * the caller must not have consumed it already. A missing "message" key gives the text "null"
     * from String.valueOf rather than null, whereas unparsable input or a null body returns real
     * null.
     */
    public static String getErrorMessage(ResponseBody errorBody) {
        String error = null;
        try {
            // Parsing into the raw Map.class accepts any JSON object without a DTO, since only one
            // key is needed.
            Map map = gson.fromJson(errorBody.string(), Map.class);
            error = String.valueOf(map.get("message"));
        } catch (Exception ex) {
            Logger.error("Unable to parse error message\n" + ex.getMessage());
        }
        return error;
    }

    /**
     * Delegates to getString, so a missing "message" key returns null; the extra catch here also
     * turns the NullPointerException from a null jsonObject into null.
     */
    public static String getMessage(JSONObject jsonObject) {
        String error = null;
        try {
            error = getString(jsonObject, "message");
        } catch (Exception ex) {
            Logger.error("Unable to parse message\n" + ex.getMessage());
        }
        return error;
    }

    /**
     * Unlike the JSONObject overload, a missing key gives the four-character text "null", because
     * String.valueOf receives a null Object; a null map returns real null through the caught
     * exception.
     */
    public static String getMessage(Map map) {
        String error = null;
        try {
            error = String.valueOf(map.get("message"));
        } catch (Exception ex) {
            Logger.error("Unable to parse message\n" + ex.getMessage());
        }
        return error;
    }

    /**
     * Reads the nested value at data.Message, with a capital M, so {"data":{"Message":"Saved"}}
     * returns "Saved". A missing or non-object "data" throws in the lookup or cast and returns
     * null, while a missing "Message" inside it returns the text "null".
     */
    public static String getData(Map map) {
        String error = null;
        try {
            error = String.valueOf(((Map)map.get("data")).get("Message"));
        } catch (Exception ex) {
            Logger.error("Unable to parse message\n" + ex.getMessage());
        }
        return error;
    }

    /**
     * Builds the user from the "userInfo" entry. When the top-level map also has "userStageInfo"
     * and the user is non-null, it attaches the stage info that getStageInfo parses from that same
     * top-level map. A missing "userInfo" round-trips as JSON null, so user stays null and no
     * stage info is attached.
     */
    public static UserInfoDTO getUserInfo(Map map) {
        UserInfoDTO user = null;
        try {
            // Writing the generic value back to JSON and reading it as UserInfoDTO is the
            // conversion step used throughout: the map holds plain nested maps, lists and boxed
            // values, and the second pass maps them onto typed fields.
            user = gson.fromJson(gson.toJson(map.get("userInfo")), UserInfoDTO.class);
            if (map.containsKey("userStageInfo") && user != null) {
                user.setStageInfo(getStageInfo(map));
            }
        }catch (Exception ex) {
            Logger.error("Unable to parse user info\n" + ex.getMessage());
        }
        return user;
    }

    /**
     * Parses the whole map as the response DTO first, then sets its response data from a separate
     * parse of the "response" entry as a Response.
     */
    public static EprsMobileResponseDTO getEprsMobileResponse(Map map) {
        EprsMobileResponseDTO user = null;
        try {
            user = gson.fromJson(gson.toJson(map), EprsMobileResponseDTO.class);
            if (map.containsKey("response") && user != null) {
                user.setResponseData(getEPRSResponse(map));
            }
        }catch (Exception ex) {
            Logger.error("Unable to parse EPRS mobile info\n" + ex.getMessage());
        }
        return user;
    }

    /**
     * Parses only the "response" entry as a Response; getTrackUserResponse below does the same for
     * the same key.
     */
    public static Response getEPRSResponse(Map map) {
        Response stageInfo = null;
        try {
            stageInfo = gson.fromJson(gson.toJson(map.get("response")), Response.class);
        }catch (Exception ex) {
            Logger.error("Unable to parse EPRS response\n" + ex.getMessage());
        }
        return stageInfo;
    }

    /**
     * Same steps and the same log text as getEPRSResponse, so a failure here cannot be told apart
     * from one there in the log.
     */
    public static Response getTrackUserResponse(Map map) {
        Response stageInfo = null;
        try {
            stageInfo = gson.fromJson(gson.toJson(map.get("response")), Response.class);
        }catch (Exception ex) {
            Logger.error("Unable to parse EPRS response\n" + ex.getMessage());
        }
        return stageInfo;
    }

    /**
     * Expects the top-level map that contains "userStageInfo", not the nested value, which is why
     * getUserInfo passes its own argument straight through.
     */
    public static StageInfo getStageInfo(Map map) {
        StageInfo stageInfo = null;
        try {
            stageInfo = gson.fromJson(gson.toJson(map.get("userStageInfo")), StageInfo.class);
        }catch (Exception ex) {
            Logger.error("Unable to parse user tage info\n" + ex.getMessage());
        }
        return stageInfo;
    }

    public static VideoDTO getVideoDTO(Map map) {
        VideoDTO video = null;
        try {
            video = gson.fromJson(gson.toJson(map.get("UserVideo")), VideoDTO.class);
        }catch (Exception ex) {
            Logger.error("Unable to parse video info\n" + ex.getMessage());
        }
        return video;
    }

    /**
     * The anonymous TypeToken subclass keeps the generic element type at run time; with a plain
     * ArrayList.class Gson would fill the list with generic maps instead of SpinDTO objects. Every
     * list reader below uses the same pattern.
     */
    public static ArrayList<SpinDTO> getSpinWheelBlocks(Map map) {
        ArrayList<SpinDTO> spinList = null;
        try {
            Type listType = new TypeToken<ArrayList<SpinDTO>>() {
            }.getType();
            // An absent "blocks" key turns into JSON null here, so the method returns a null list
            // rather than an empty one; the other list readers behave the same way.
            spinList = gson.fromJson(gson.toJson(map.get("blocks")), listType);
        }catch (Exception ex) {
            Logger.error("Unable to parse spinner block info\n" + ex.getMessage());
        }
        return spinList;
    }

    public static QuizDTO getQuiz(Map map) {
        QuizDTO quizData = null;
        try {
            quizData = gson.fromJson(gson.toJson(map.get("quizStart")), QuizDTO.class);
        }catch (Exception ex) {
            Logger.error("Unable to parse quiz data info\n" + ex.getMessage());
        }
        return quizData;
    }

    public static ScoreDTO getScore(Map map) {
        ScoreDTO scoreDTO = null;
        try {
            scoreDTO = gson.fromJson(gson.toJson(map.get("gameScore")), ScoreDTO.class);
        }catch (Exception ex) {
            Logger.error("Unable to parse quiz scoreDTO\n" + ex.getMessage());
        }
        return scoreDTO;
    }

    /**
     * Reads the array under "leaderBoardTop10User", while getLeaderBoard reads a single entry from
     * "leaderBoardCurrentUser".
     */
    public static ArrayList<LeaderBoardDTO> getLeaderBoardList(Map map) {
        ArrayList<LeaderBoardDTO> boardList = null;
        try {
            Type listType = new TypeToken<ArrayList<LeaderBoardDTO>>() {
            }.getType();
            boardList = gson.fromJson(gson.toJson(map.get("leaderBoardTop10User")), listType);
        }catch (Exception ex) {
            Logger.error("Unable to parse leaderboard list\n" + ex.getMessage());
        }
        return boardList;
    }

    public static ArrayList<LStagesDTO> getStagesList(Map map) {
        ArrayList<LStagesDTO> stageList = null;
        try {
            Type listType = new TypeToken<ArrayList<LStagesDTO>>() {
            }.getType();
            stageList = gson.fromJson(gson.toJson(map.get("stageData")), listType);
        }catch (Exception ex) {
            Logger.error("Unable to parse leaderboard list\n" + ex.getMessage());
        }
        return stageList;
    }

    public static LeaderBoardDTO getLeaderBoard(Map map) {
        LeaderBoardDTO board = null;
        try {
            board = gson.fromJson(gson.toJson(map.get("leaderBoardCurrentUser")), LeaderBoardDTO.class);
        }catch (Exception ex) {
            Logger.error("Unable to parse leaderboard \n" + ex.getMessage());
        }
        return board;
    }

    /**
     * getRubyList and getCoinList both read the "storePackage" array and differ only in element
     * type, so which one applies depends on the response the caller holds.
     */
    public static ArrayList<RubyDTO> getRubyList(Map map) {
        ArrayList<RubyDTO> rubyList = null;
        try {
            Type listType = new TypeToken<ArrayList<RubyDTO>>() {
            }.getType();
            rubyList = gson.fromJson(gson.toJson(map.get("storePackage")), listType);
        }catch (Exception ex) {
            Logger.error("Unable to parse Rubies list\n" + ex.getMessage());
        }
        return rubyList;
    }

    public static ArrayList<CoinDTO> getCoinList(Map map) {
        ArrayList<CoinDTO> coinList = null;
        try {
            Type listType = new TypeToken<ArrayList<CoinDTO>>() {
            }.getType();
            coinList = gson.fromJson(gson.toJson(map.get("storePackage")), listType);
        }catch (Exception ex) {
            Logger.error("Unable to parse Coins list\n" + ex.getMessage());
        }
        return coinList;
    }

    /**
     * Reads the "boosters" key, whereas getBoostersList reads BoosterDTO elements from "data".
     */
    public static ArrayList<GameBoosterDTO> getGameBoostersList(Map map) {
        ArrayList<GameBoosterDTO> boosterList = null;
        try {
            Type listType = new TypeToken<ArrayList<GameBoosterDTO>>() {
            }.getType();
            boosterList = gson.fromJson(gson.toJson(map.get("boosters")), listType);
        }catch (Exception ex) {
            Logger.error("Unable to parse boosters list\n" + ex.getMessage());
        }
        return boosterList;
    }

    public static ArrayList<BoosterDTO> getBoostersList(Map map) {
        ArrayList<BoosterDTO> boosterList = null;
        try {
            Type listType = new TypeToken<ArrayList<BoosterDTO>>() {
            }.getType();
            boosterList = gson.fromJson(gson.toJson(map.get("data")), listType);
        }catch (Exception ex) {
            Logger.error("Unable to parse boosters list\n" + ex.getMessage());
        }
        return boosterList;
    }

    /**
     * Maps the whole response object, not a sub-entry, onto LifeInfoDTO, so its fields must sit at
     * the top level of the map; getStageMap and getAppConfig work the same way.
     */
    public static LifeInfoDTO getLifeInfo(Map map) {
        LifeInfoDTO lifeInfoDTO = null;
        try {
            lifeInfoDTO = gson.fromJson(gson.toJson(map), LifeInfoDTO.class);
        }catch (Exception ex) {
            Logger.error("Unable to parse Life Details \n" + ex.getMessage());
        }
        return lifeInfoDTO;
    }

    public static ArrayList<GameDTO> getGameList(Map map) {
        ArrayList<GameDTO> gameList = null;
        try {
            Type listType = new TypeToken<ArrayList<GameDTO>>() {
            }.getType();
            gameList = gson.fromJson(gson.toJson(map.get("data")), listType);
        }catch (Exception ex) {
            Logger.error("Unable to parse game list\n" + ex.getMessage());
        }
        return gameList;
    }

    public static StageDTO getStageMap(Map map) {
        StageDTO stageDTO = null;
        try {
            stageDTO = gson.fromJson(gson.toJson(map), StageDTO.class);
        }catch (Exception ex) {
            Logger.error("Unable to parse stage map\n" + ex.getMessage());
        }
        return stageDTO;
    }

    /**
     * Checks for a null map up front and logs its own message. The readers without this check
     * reach the same null result through a caught exception, or silently through the JSON null
     * round trip.
     */
    public static BankDTO getBankData(Map map) {
        BankDTO details = null;
        if(map != null) {
            try {
                details = gson.fromJson(gson.toJson(map), BankDTO.class);
            } catch (Exception ex) {
                Logger.error("Unable to parse bank details data\n" + ex.getMessage());
            }
        } else {
            Logger.error("Bank Details : Null map data");
        }
        return details;
    }

    public static PanDTO getPANData(Map map) {
        PanDTO details = null;
        if(map != null) {
            try {
                details = gson.fromJson(gson.toJson(map), PanDTO.class);
            } catch (Exception ex) {
                Logger.error("Unable to parse PAN details data\n" + ex.getMessage());
            }
        } else {
            Logger.error("PAN Details : Null map data");
        }
        return details;
    }

    public static BankAddressDTO getBankAddressData(Map map) {
        BankAddressDTO details = null;
        if(map != null) {
            try {
                details = gson.fromJson(gson.toJson(map), BankAddressDTO.class);
            } catch (Exception ex) {
                Logger.error("Unable to parse Address details data\n" + ex.getMessage());
            }
        } else {
            Logger.error("Address Details : Null map data");
        }
        return details;
    }

    public static QuestionDTO getQuestion(Map map) {
        QuestionDTO questionDTO = null;
        try {
            questionDTO = gson.fromJson(gson.toJson(map.get("question")), QuestionDTO.class);
        }catch (Exception ex) {
            Logger.error("Unable to parse question \n" + ex.getMessage());
        }
        return questionDTO;
    }

    public static ArrayList<FaqDTO> getFaqList(Map map) {
        ArrayList<FaqDTO> faqList = null;
        try {
            Type listType = new TypeToken<ArrayList<FaqDTO>>() {
            }.getType();
            faqList = gson.fromJson(gson.toJson(map.get("data")), listType);
        }catch (Exception ex) {
            Logger.error("Unable to parse boosters list\n" + ex.getMessage());
        }
        return faqList;
    }

    public static ArrayList<TermsOfUseDTO> getTerms(Map map) {
        ArrayList<TermsOfUseDTO> termsOfUse = null;
        try {
            Type listType = new TypeToken<ArrayList<TermsOfUseDTO>>() {
            }.getType();
            termsOfUse = gson.fromJson(gson.toJson(map.get("data")), listType);
        }catch (Exception ex) {
            Logger.error("Unable to parse question \n" + ex.getMessage());
        }
        return termsOfUse;
    }

    public static ArrayList<SpinPack> getSpinList(Map map) {
        ArrayList<SpinPack> spinList = null;
        try {
            Type listType = new TypeToken<ArrayList<SpinPack>>() {
            }.getType();
            spinList = gson.fromJson(gson.toJson(map.get("spinPack")), listType);
        }catch (Exception ex) {
            Logger.error("Unable to parse spin pack list\n" + ex.getMessage());
        }
        return spinList;
    }

    /**
     * Declares a List rather than an ArrayList, so Gson picks its default List implementation; the
     * key is "CommentTypes" with a capital C.
     */
    public static List<CommentTypeDTO> getCommentTypes(Map map) {
        List<CommentTypeDTO> commentTypes = null;
        try {
            Type listType = new TypeToken<List<CommentTypeDTO>>() {
            }.getType();
            commentTypes = gson.fromJson(gson.toJson(map.get("CommentTypes")), listType);
        }catch (Exception ex) {
            Logger.error("Unable to parse comment types list\n" + ex.getMessage());
        }
        return commentTypes;
    }

    public static ArrayList<WalletHistoryDTO> getTransactionList(Map map) {
        ArrayList<WalletHistoryDTO> spentList = null;
        try {
            Type listType = new TypeToken<ArrayList<WalletHistoryDTO>>() {
            }.getType();
            spentList = gson.fromJson(gson.toJson(map.get("data")), listType);
        }catch (Exception ex) {
            Logger.error("Unable to parse transaction list\n" + ex.getMessage());
        }
        return spentList;
    }

    public static ArrayList<ReferralsDTO> getReferrals(Map map) {
        ArrayList<ReferralsDTO> referralList = null;
        try {
            Type listType = new TypeToken<ArrayList<ReferralsDTO>>() {
            }.getType();
            referralList = gson.fromJson(gson.toJson(map.get("referrals")), listType);
        }catch (Exception ex) {
            Logger.error("Unable to parse referral list\n" + ex.getMessage());
        }
        return referralList;
    }

    public static AppConfigDTO getAppConfig(Map map) {
        AppConfigDTO appConfig = null;
        try {
            appConfig = gson.fromJson(gson.toJson(map), AppConfigDTO.class);
        }catch (Exception ex) {
            Logger.error("Unable to parse AppConfig Details \n" + ex.getMessage());
        }
        return appConfig;
    }

    /**
     * Reads a single object, not a list, from "data", so it needs a response whose "data" is an
     * object even though the list readers use the same key.
     */
    public static StatisticsDTO getStatistics(Map map) {
        StatisticsDTO statistics = null;
        try {
            statistics = gson.fromJson(gson.toJson(map.get("data")), StatisticsDTO.class);
        }catch (Exception ex) {
            Logger.error("Unable to parse User statistics \n" + ex.getMessage());
        }
        return statistics;
    }

    /**
     * Builds a RegisterDTO only when the object is non-null and has "email"; otherwise it logs and
     * returns null. Every result gets an empty gender and socialType 1, and fullName stays at its
     * default unless "name" is present. An exception after the DTO is created still returns that
     * partly filled DTO.
     */
    public static RegisterDTO getRegisterDataFromFacebook(JSONObject object) {
        RegisterDTO registerDTO = null;
        try {
            if(object != null && object.has("email")) {
                registerDTO = new RegisterDTO();
                registerDTO.email = object.getString("email");
                registerDTO.gender = "";
                if(object.has("name")) {
                    registerDTO.fullName = object.getString("name");
                }
                registerDTO.socialType = 1;
            } else {
                Logger.error("Received null data from facebook");
            }
        } catch(Exception e) {
            e.printStackTrace();
            Logger.error("Facebook data parsing failed");
        }
        return registerDTO;
    }
}
