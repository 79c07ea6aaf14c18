package tasks

/**
 * The base of the vendor request tasks (network.ServerTask, network.ActionLogTask); the retry of a
 * failed request (app.notification.CallbackTask) takes the task back as one of these.
 */
abstract class BaseTask
