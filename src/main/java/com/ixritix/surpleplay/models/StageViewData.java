/*
 * Groups what a stage view needs in one Serializable holder: the StageDTO, file paths for a stage
 * image and a session image, and a Bitmap for each. Paths and bitmaps are separate fields with no
 * link between them, so setting a path does not load or clear its bitmap, and callers keep each
 * pair in step themselves.
 */
package com.ixritix.surpleplay.models;

import android.graphics.Bitmap;

import com.ixritix.surpleplay.dtos.StageDTO;

import java.io.Serializable;

public class StageViewData implements Serializable {
    private StageDTO stageDTO;
    private String stageFilePath;
    private String sessionFilePath;
    private Bitmap stageBitmap;
    private Bitmap sessionBitmap;

    public StageDTO getStageDTO() {
        return stageDTO;
    }

    public void setStageDTO(StageDTO stageDTO) {
        this.stageDTO = stageDTO;
    }

    public String getStageFilePath() {
        return stageFilePath;
    }

    public void setStageFilePath(String stageFilePath) {
        this.stageFilePath = stageFilePath;
    }

    public String getSessionFilePath() {
        return sessionFilePath;
    }

    public void setSessionFilePath(String sessionFilePath) {
        this.sessionFilePath = sessionFilePath;
    }

    public Bitmap getStageBitmap() {
        return stageBitmap;
    }

    public void setStageBitmap(Bitmap stageBitmap) {
        this.stageBitmap = stageBitmap;
    }

    public Bitmap getSessionBitmap() {
        return sessionBitmap;
    }

    public void setSessionBitmap(Bitmap sessionBitmap) {
        this.sessionBitmap = sessionBitmap;
    }
}
