/*
 * MembersInjector for UselessFileFragment; injectMembers does nothing to the instance, so calling
 * it before or after creation has no effect.
 */
package com.garroria.toolbox.cleaner.ui.frags.key;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class UselessFileFragment_MembersInjector implements MembersInjector<UselessFileFragment> {
    @Override
    public void injectMembers(UselessFileFragment instance) {
        // Nothing to inject.
    }
}
