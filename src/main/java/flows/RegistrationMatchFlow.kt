package flows

import com.allevan.pelvalia.registration.PelvaliaRegisteredCondition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// Joins kotlinx.coroutines.flow map: true while the registered state equals the one the condition
// asks for.
class RegistrationMatchFlow(
    registeredFlow: Flow<Boolean>,
    parameter: PelvaliaRegisteredCondition.PelvaliaRegisteredConditionData,
) : Flow<Boolean> by registeredFlow.map({ it == parameter.isRegistered })
