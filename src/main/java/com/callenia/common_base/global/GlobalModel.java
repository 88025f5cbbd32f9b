package com.callenia.common_base.global;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps the logged-in {@link UserModel} across starts, serialized to a file of the app.
 */
public class GlobalModel {

    private static final String FILE_NAME = "user_model";
    private static final GlobalModel INSTANCE = new GlobalModel();

    public static GlobalModel getInstance() {
        return INSTANCE;
    }

    /**
     * @return the stored user, or null when none is stored
     */
    public synchronized UserModel getUserModel(Context context) {
        File file = new File(context.getFilesDir(), FILE_NAME);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (UserModel) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * Stores the user; null clears it.
     */
    public synchronized void setUserModel(Context context, UserModel userModel) {
        File file = new File(context.getFilesDir(), FILE_NAME);
        if (userModel == null) {
            file.delete();
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(userModel);
        } catch (IOException e) {
            file.delete();
        }
    }
}
