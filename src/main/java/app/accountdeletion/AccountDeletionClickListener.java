/*
 * Handles a click on a view of the account deletion screen. It reads the fragment's view model and
 * the layout's API URL, then branches on the current deletion state. Two states are ignored and
 * one moves to RESTART_APP. Every other state emits a click event, switches to LOADING and hands a
 * PrimaryButtonClickCoroutine, the view model scope and its dispatcher to t7.a_2.W.
 */
package app.accountdeletion;

import android.view.View;

import accountdeletion.AccountDeletionViewModel;
import accountdeletion.PrimaryButtonClickCoroutine;

import androidx.lifecycle.ViewModelKt;

import com.allevan.pelvalia.accountDeletion.initializer.AccountDeletionLayoutData;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AccountDeletionClickListener extends Lambda implements Function1
{
	public final AccountDeletionFragment fragment;

	public AccountDeletionClickListener(AccountDeletionFragment fragment) {
		super(1);
		this.fragment = fragment;
	}
	@Override
	public final Object invoke(Object  it)
	{
		Intrinsics.checkNotNullParameter((View) it, "it");

		AccountDeletionViewModel deletionViewModel = (AccountDeletionViewModel) fragment.viewModel.getValue();
		String url = ((AccountDeletionLayoutData) fragment.getLayoutData()).apiUrl;
		Intrinsics.checkNotNullParameter(url, "apiUrl");
		MutableStateFlow stateFlow = deletionViewModel.state;
		// The branch uses the enum ordinal, so reordering the DeletionState constants changes
		// which case each state takes.
		switch(((AccountDeletionViewModel.DeletionState) stateFlow.getValue()).ordinal())
		{
			case 1:
			case 4:
				break;
			case 2:
				stateFlow.setValue(AccountDeletionViewModel.DeletionState.RESTART_APP);
				break;
			default:
				// The event kind is chosen before LOADING is written two lines below; a read after
				// that write could never see CONFIRM.
				AccountDeletionViewModel.ClickEvent clickEvent = stateFlow.getValue() == AccountDeletionViewModel.DeletionState.CONFIRM ? new AccountDeletionViewModel.ConfirmClick() : new AccountDeletionViewModel.DefaultClick();
				deletionViewModel.clickEvents.tryEmit(clickEvent);
				stateFlow.setValue(AccountDeletionViewModel.DeletionState.LOADING);
				CoroutineScope cs=ViewModelKt.getViewModelScope(deletionViewModel);
				PrimaryButtonClickCoroutine coroutine=new PrimaryButtonClickCoroutine(deletionViewModel, url, null);
				t7.a_2.W(cs, deletionViewModel.dispatcher, 0, coroutine, 2);
				break;
		}
		return Unit.INSTANCE;
	}
}
