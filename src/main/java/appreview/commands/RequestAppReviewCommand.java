/*
 * Exposes a command with no parameters, keyed by REQUEST_KEY, that starts an in-app review request
 * for the activity hosting a fragment. execute checks that there is a fragment and an activity. It
 * then hands a RequestAppReviewCoroutine, built from this command and that activity, to
 * DiHelper.launch on the command's scope, and returns at once. The coroutine later reads
 * reviewManager from this command.
 */
package appreview.commands;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.allevan.lorroren.commands.CommandInfo;

import commands.NonParameterizedCommandHandler;

import flow.KotlinChecks;

import injection.DiHelper;

import app.localstorage.LocalStorageResolver;

import review.PlayReviewClient;

import nl.AppReviewSettings;

import kotlinx.coroutines.CoroutineScope;


/**
 * Command handler that requests a Google Play in-app review flow for the activity hosting the
 * given fragment. Reports false when there is no such activity.
 */
public final class RequestAppReviewCommand extends NonParameterizedCommandHandler {

    public static final Companion Companion = new Companion();

    public static final CommandInfo.Key REQUEST_KEY = new CommandInfo.Key("LorroRen.RequestAppReview");

    public final PlayReviewClient reviewManager;
    public final AppReviewSettings settings;
    public final CoroutineScope scope;
    public final LocalStorageResolver storage;

    public RequestAppReviewCommand(LocalStorageResolver storage, AppReviewSettings settings, PlayReviewClient reviewManager, CoroutineScope scope) {
        this.storage = storage;
        this.settings = settings;
        this.reviewManager = reviewManager;
        this.scope = scope;
    }

    @Override
    public final KotlinChecks execute(Fragment fragment) {
        FragmentActivity activity;
        // A null fragment, or one with no activity, yields KotlinChecks(false) and nothing is
        // launched.
        if (fragment == null || (activity = fragment.getActivity()) == null) {
            return new KotlinChecks(false);
        }
        RequestAppReviewCoroutine coroutine = new RequestAppReviewCoroutine(this, activity, null);
        DiHelper.launch(scope, null, 0, coroutine, 3);
        // True reports only that the coroutine was handed off, not what the review flow did.
        return new KotlinChecks(true);
    }

    public static final class Companion {
    }
}
