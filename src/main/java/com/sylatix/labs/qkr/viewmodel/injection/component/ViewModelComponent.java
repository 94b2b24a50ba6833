/*
 * Lists the view models the registered component can fill with their @Inject fields; each calls
 * inject on itself from its init block.
 */
package com.sylatix.labs.qkr.viewmodel.injection.component;

import com.sylatix.labs.qkr.viewmodel.demoserver.DemoServerViewModel;
import com.sylatix.labs.qkr.viewmodel.registration.common.RegistrationViewModel;
import com.sylatix.labs.qkr.viewmodel.registration.launch.LaunchViewModel;
import com.sylatix.labs.qkr.viewmodel.signup.SignUpViewModel;

/**
 * Sub-component that fills the repositories of the registration view models.
 */
public interface ViewModelComponent {
    void inject(RegistrationViewModel registrationViewmodel);

    /**
     * Overloads resolve by static type: RegistrationViewModel's init passes itself as that class,
     * so LaunchViewModel instances are filled through the RegistrationViewModel overload.
     */
    void inject(LaunchViewModel launchViewModel);

    void inject(DemoServerViewModel demoServerViewModel);

    void inject(SignUpViewModel signUpViewModel);
}
